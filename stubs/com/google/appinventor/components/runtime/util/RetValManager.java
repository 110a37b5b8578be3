// Stand-in for App Inventor's RetValManager: the live-testing companion's channel back to the
// blocks editor, printed. A text is sent quoted, so that no text and the text "null" differ.
package com.google.appinventor.components.runtime.util;

public class RetValManager {
  public static void sendError(String error) {
    System.out.println("sendError " + (error == null ? "null" : "\"" + error + "\""));
  }
}
