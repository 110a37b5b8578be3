// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: each ~A takes the next argument, as displayed.
package gnu.kawa.functions;

public class Format {
  public static String formatToString(int column, Object format, Object... args) {
    String text = format.toString();
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.startsWith("~A", i)) {
        out.append(args[next++]);
        i++;
      } else {
        // Other directives, such as ~%, are copied unchanged.
        out.append(text.charAt(i));
      }
    }
    return out.toString();
  }
}
