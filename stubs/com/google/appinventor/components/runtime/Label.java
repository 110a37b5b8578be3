// Stand-in for App Inventor's Label: its text and alignment, not drawn.
package com.google.appinventor.components.runtime;

public class Label implements Component {
  private final Form form;
  private String text = "";
  private int textAlignment;

  public Label(Form container) {
    form = container;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void Text(String text) {
    this.text = text;
  }

  public String Text() {
    return text;
  }

  public void TextAlignment(int alignment) {
    textAlignment = alignment;
  }

  public int TextAlignment() {
    return textAlignment;
  }
}
