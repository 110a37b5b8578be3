// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: nothing here looks a module up by its instance, so
// registering keeps nothing.
package gnu.expr;

public class ModuleInfo {
  public static void register(Object instance) {
  }
}
