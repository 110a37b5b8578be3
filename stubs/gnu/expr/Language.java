// Stand-in for Kawa 1.x's gnu.expr.Language: nothing here evaluates through a default language,
// so setting the defaults keeps nothing.
package gnu.expr;

public class Language {
  public static void setDefaults(Language language) {
  }
}
