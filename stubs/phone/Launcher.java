// Stand-in for the phone: opens Game_screen2, prints what the screen shows, then taps Button1.
package phone;

import valvadex.ai_alexey_lavr.Calc_Game_2.Game_screen2;

public class Launcher {
  public static void main(String[] args) {
    Game_screen2 screen = new Game_screen2();
    screen.onCreate();
    System.out.println("Title: " + screen.Title());
    System.out.println("Label1: " + screen.Label1.Text());
    System.out.println("Button1: " + screen.Button1.Text());
    screen.Button1.Click();
  }
}
