// Stand-in for App Inventor's Button: its text, and Click(), the tap, which fires its Click event.
package com.google.appinventor.components.runtime;

public class Button implements Component {
  private final Form form;
  private String text = "";

  public Button(Form container) {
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

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
