// Stand-in for App Inventor's Form, the screen: what the phone does to open it, and the screen
// properties that a screen sets. The screen itself is not drawn.
package com.google.appinventor.components.runtime;

import gnu.mapping.Symbol;

public abstract class Form implements Component, HandlesEventDispatching {
  private static Form activeForm;
  private int alignHorizontal;
  private int alignVertical;
  private String appName = "";
  private String title = "";

  /** Opens the screen: it becomes the active form, builds its components, then is initialized. */
  public void onCreate() {
    activeForm = this;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToFormEnvironment(Symbol name, Object object);

  /** The stand-in components need no step after their properties are set. */
  public void callInitialize(Object component) {
  }

  /** The phone's part of opening another screen. */
  public void switchForm(String formName) {
    System.out.println("Opening screen " + formName);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  public void AlignHorizontal(int alignment) {
    alignHorizontal = alignment;
  }

  public int AlignHorizontal() {
    return alignHorizontal;
  }

  public void AlignVertical(int alignment) {
    alignVertical = alignment;
  }

  public int AlignVertical() {
    return alignVertical;
  }

  public void AppName(String name) {
    appName = name;
  }

  public String AppName() {
    return appName;
  }

  public void Title(String text) {
    title = text;
  }

  public String Title() {
    return title;
  }
}
