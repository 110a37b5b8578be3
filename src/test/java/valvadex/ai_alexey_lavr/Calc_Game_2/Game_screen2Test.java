package valvadex.ai_alexey_lavr.Calc_Game_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.youngandroid.runtime;
import gnu.mapping.CallContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import kawa.lib.misc;
import org.junit.Test;

public class Game_screen2Test {
  /** Opens the screen as the phone does. */
  private static Game_screen2 open() {
    Game_screen2 screen = new Game_screen2();
    // onCreate makes this the active form, runs $define to build the components and then
    // dispatches Initialize, so every test starts after Initialize.
    screen.onCreate();
    return screen;
  }

  /** What the action prints: the stand-ins print what the phone would show or send. */
  private static String captured(Runnable action) {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      action.run();
    } finally {
      // Restored in finally, so an action that throws, such as a failed assertion inside it, still
      // leaves later output on the real console.
      System.setOut(out);
    }
    return printed.toString();
  }

  @Test
  public void openingShowsPropertiesAndStoredDigitOrZero() throws Exception {
    File stored = new File("TinyDB1.properties");
    Files.writeString(stored.toPath(), "digit=7\n");
    Game_screen2 screen;
    try {
      screen = open();
    } finally {
      // Deleted before any assertion, so a failure leaves no file behind and the last open() finds
      // no stored digit and shows 0.
      stored.delete();
    }
    assertEquals("Game_screen2", screen.Title());
    assertEquals("Calc_Game_2", screen.AppName());
    assertEquals(3, screen.AlignHorizontal());
    assertEquals(2, screen.AlignVertical());
    assertEquals("7", screen.Label1.Text());
    assertEquals(1, screen.Label1.TextAlignment());
    assertEquals("Text for Button1", screen.Button1.Text());
    assertNotNull(screen.Database);
    assertEquals("0", open().Label1.Text());
  }

  @Test
  public void tappingButton1AsksForGameScreen() {
    Game_screen2 screen = open();
    assertEquals("Opening screen Game_screen\n", captured(screen.Button1::Click));
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    Object[] parts = { misc.string$To$Symbol("Label"), misc.string$To$Symbol("1") };
    // Symbols are shared per name, so assertSame shows that the result is the very symbol Label1.
    assertSame(misc.string$To$Symbol("Label1"), Game_screen2.symbolAppend(parts));
    assertThrows(ClassCastException.class, () -> Game_screen2.symbolAppend(new Object[] { "Label" }));
  }

  @Test
  public void replRunAppliesEachStepToTheCurrentForm() {
    Game_screen2 current = open();
    Label oldLabel = current.Label1;
    TinyDB oldDatabase = current.Database;
    // Cleared first, so the assertions below prove that the run set them again.
    current.AlignHorizontal(0);
    current.AlignVertical(0);
    current.AppName("");
    current.Title("");
    runtime.$Stthis$Mnform$St = current;
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      // This fresh instance's run() replays the screen's build in live-testing mode, and each step
      // acts on runtime's current form, not on this instance.
      new Game_screen2().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals(3, current.AlignHorizontal());
    assertEquals(2, current.AlignVertical());
    assertEquals("Calc_Game_2", current.AppName());
    assertEquals("Game_screen2", current.Title());
    // New objects: the live build creates each component again and stores it in the form's field.
    assertNotSame(oldLabel, current.Label1);
    // Unlike open(), which shows the stored digit or 0, this leaves Label1 with the text its build
    // sets.
    assertEquals("Game Screen 2", current.Label1.Text());
    assertEquals("Text for Button1", current.Button1.Text());
    assertNotSame(oldDatabase, current.Database);
    assertNotNull(current.Database);
    assertEquals("Opening screen Game_screen\n", captured(current.Button1::Click));
  }

  @Test
  public void throwingHandlerShowsErrorDialogAndSendErrorKeepsNull() {
    Game_screen2 screen = open();
    // A checked call to process-exception takes the exception itself.
    Game_screen2Frame frame = new Game_screen2Frame();
    frame.main = screen;
    assertEquals(0, frame.match1(screen.process$Mnexception, new RuntimeException("boom"), new CallContext()));
    // process-exception takes one argument, so calling it as the Click handler throws.
    screen.addToFormEnvironment(misc.string$To$Symbol("Button1$Click"), screen.process$Mnexception);
    // dispatchEvent returns false: the handler's failure is shown in the error dialog rather than
    // thrown to the caller.
    String shown = captured(() -> assertFalse(EventDispatcher.dispatchEvent(screen.Button1, "Click")));
    // The dialog title is Runtime Error and the message names the procedure, refused for being
    // called with the wrong number of arguments.
    assertTrue(shown, shown.startsWith("Runtime Error: ") && shown.contains("process-exception"));
    assertTrue(shown, shown.endsWith(" [End Application]\n"));
    assertEquals("sendError \"boom\"\nsendError null\n", captured(() -> {
      screen.sendError("boom");
      screen.sendError(null);
    }));
  }

  @Test
  public void unknownComponentIsReportedFromDefineAndDispatch() {
    Game_screen2 opened = open();
    // A live-mode build against a current form that holds no components fails at its first step;
    // $define reports it and goes on, leaving an active screen without components.
    runtime.$Stthis$Mnform$St = new Game_screen2();
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    String shown;
    try {
      shown = captured(() -> open());
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    // Title Unknown Component, button End Application; the build stops at its first failing step,
    // so only one dialog is printed.
    assertEquals("Unknown Component: No component named Game_screen2 on this screen [End Application]\n", shown);
    // Initialize reads Database from the active screen, which has none.
    shown = captured(() -> assertFalse(EventDispatcher.dispatchEvent(opened, "Initialize")));
    assertEquals("Unknown Component: No component named Database on this screen [End Application]\n", shown);
  }

  @Test
  public void dispatchRunsOnlyTheBoundComponentAndDropsUnboundNames() throws Throwable {
    Game_screen2 screen = open();
    // A checked call to dispatchEvent passes its arguments on as apply4 casts them.
    Game_screen2Frame frame = new Game_screen2Frame();
    frame.main = screen;
    CallContext ctx = new CallContext();
    // 0 means the four arguments are accepted; they are stored in ctx.value1 to value4 for the
    // apply4 call below.
    assertEquals(0, frame.match4(screen.dispatchEvent, screen.Button1, "Button1", "Click", new Object[0], ctx));
    assertEquals(Boolean.TRUE, frame.apply4(screen.dispatchEvent, ctx.value1, ctx.value2, ctx.value3, ctx.value4));
    Button other = new Button(screen);
    // Button1 is bound to another button, so the tap reaches no handler.
    assertEquals("", captured(other::Click));
    // Button2 is not bound, so its delegation is removed and binding it later brings nothing.
    EventDispatcher.registerEventForDelegation(screen, "Button2", "Click");
    // The dispatcher loops over a copy of the registered names, so the form may drop Button2
    // during this dispatch.
    assertFalse(EventDispatcher.dispatchEvent(other, "Click"));
    screen.addToFormEnvironment(misc.string$To$Symbol("Button2"), other);
    screen.addToFormEnvironment(misc.string$To$Symbol("Button2$Click"), screen.Button1$Click);
    assertEquals("", captured(other::Click));
    EventDispatcher.registerEventForDelegation(screen, "Button2", "Click");
    assertEquals("Opening screen Game_screen\n", captured(other::Click));
  }
}
