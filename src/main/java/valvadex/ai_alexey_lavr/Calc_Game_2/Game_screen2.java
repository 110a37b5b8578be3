/*
 * Builds and runs one screen with a label, a button and a TinyDB store named Database.
 * run(CallContext) first resets two environments and four pending lists. In a REPL session it then
 * applies properties, handlers and components at once; otherwise it records them in the lists,
 * which $define replays in insertion order after run returns. dispatchEvent routes each component
 * event to a handler procedure stored in the form environment under the full event name.
 * Game_screen2Frame maps each ModuleMethod's selector back to a method here. Initialize shows the
 * stored value under "digit" (0 if absent), and a click opens the screen named "Game_screen".
 */
package valvadex.ai_alexey_lavr.Calc_Game_2;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Each call or event needs the form environment, so run must have set it up first;
 * isBoundInFormEnvironment reads it without a null check.
 */
public class Game_screen2 extends Form implements Runnable {
  static final SimpleSymbol screenSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol label1Symbol;
  static final SimpleSymbol textPropertySymbol;
  static final SimpleSymbol databaseSymbol;
  static final SimpleSymbol getValueSymbol;
  static final IntNum zeroNumber;
  static final PairWithPosition getValueArgTypes;
  static final SimpleSymbol initializeHandlerSymbol;
  static final SimpleSymbol initializeEventSymbol;
  static final FString labelClassNameRepl;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol textAlignmentSymbol;
  static final IntNum oneNumber;
  static final FString labelClassName;
  static final FString buttonClassNameRepl;
  static final SimpleSymbol button1Symbol;
  static final FString buttonClassName;
  static final PairWithPosition openScreenArgTypes;
  static final SimpleSymbol clickHandlerSymbol;
  static final SimpleSymbol clickEventSymbol;
  static final FString tinyDbClassNameRepl;
  static final SimpleSymbol alignHorizontalSymbol;
  static final FString tinyDbClassName;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final IntNum threeNumber;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol numberTypeSymbol;
  static final SimpleSymbol alignVerticalSymbol;
  static final IntNum twoNumber;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol textTypeSymbol;
  /**
   * Static handle to the live screen: run clears it to null and $define sets it to this, only
   * after run has finished.
   */
  public static Game_screen2 Game_screen2;
  /**
   * These thunk fields are static but are assigned in the constructor, so each new instance
   * replaces them with ModuleMethods bound to its own frame.
   */
  static ModuleMethod button1ReplThunk = null;
  static ModuleMethod button1Thunk = null;
  static ModuleMethod label1ReplThunk = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod screenPropertiesThunk = null;
  /**
   * Set to FALSE in run and not read elsewhere in this class.
   */
  public Boolean $Stdebug$Mnform$St;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod Button1$Click;
  public Button Button1;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public TinyDB Database;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod $define;
  public final ModuleMethod dispatchEvent;
  /**
   * Maps names to live objects: the screen under Game_screen2, each component under its name, and
   * each handler under names such as Button1$Click.
   */
  public Environment form$Mnenvironment;
  /**
   * Promises and thunks prepended by addToFormDoAfterCreation; $define reverses the list and
   * forces each entry.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  public Symbol form$Mnname$Mnsymbol;
  public final ModuleMethod Game_screen2$Initialize;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Entries of the form (symbol thunk); $define evaluates each thunk and binds the result in
   * global$Mnvar$Mnenvironment.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public Label Label1;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  /**
   * Entries of the form (container class-name component-name init-thunk-or-FALSE), newest first
   * until $define reverses them.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pairs of the form (component-name . event-name), registered by $define in list order without
   * reversing.
   */
  public LList events$Mnto$Mnregister;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod send$Mnerror;

  static {
    try {
      // readResolve swaps each new symbol for the interned one with the same name, so environment
      // lookups by symbol match the symbols used elsewhere.
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      tinyDbClassName = new FString("com.google.appinventor.components.runtime.TinyDB");
      tinyDbClassNameRepl = new FString("com.google.appinventor.components.runtime.TinyDB");
      clickEventSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      clickHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Parameter type list (text) used to coerce the single argument of the open-another-screen
      // primitive.
      openScreenArgTypes = PairWithPosition.make(textTypeSymbol, LList.Empty, "/tmp/1539111636747_0.2504232809204854-0/youngandroidproject/../src/valvadex/ai_sample_user/Calc_Game_2/Game_screen2.yail", 143442);
      buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
      button1Symbol = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      buttonClassNameRepl = new FString("com.google.appinventor.components.runtime.Button");
      labelClassName = new FString("com.google.appinventor.components.runtime.Label");
      oneNumber = IntNum.make(1);
      textAlignmentSymbol = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      labelClassNameRepl = new FString("com.google.appinventor.components.runtime.Label");
      initializeEventSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      initializeHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Game_screen2$Initialize").readResolve();
      // Parameter type list (text any) used to coerce the tag and default arguments passed to
      // GetValue.
      getValueArgTypes = PairWithPosition.make(textTypeSymbol, PairWithPosition.make((SimpleSymbol) new SimpleSymbol("any").readResolve(), LList.Empty, "/tmp/1539111636747_0.2504232809204854-0/youngandroidproject/../src/valvadex/ai_sample_user/Calc_Game_2/Game_screen2.yail", 69759), "/tmp/1539111636747_0.2504232809204854-0/youngandroidproject/../src/valvadex/ai_sample_user/Calc_Game_2/Game_screen2.yail", 69753);
      zeroNumber = IntNum.make(0);
      getValueSymbol = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
      databaseSymbol = (SimpleSymbol) new SimpleSymbol("Database").readResolve();
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      twoNumber = IntNum.make(2);
      alignVerticalSymbol = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      threeNumber = IntNum.make(3);
      alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      screenSymbol = (SimpleSymbol) new SimpleSymbol("Game_screen2").readResolve();
    } catch (Throwable throwable) {
      // Passes any throwable out of the static initializer unchanged, checked or not.
      throw rethrow(throwable);
    }
  }

  /**
   * Empty body, so every logging call in this class only builds its message string and then drops
   * it.
   */
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { name, this.form$Mnenvironment, object }));
    this.form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Falls back to the default when the environment is missing or the name is unbound.
    boolean bound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
    return bound ? this.form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Defaults to Boolean.FALSE, so callers such as lookupHandler get FALSE for an unbound name
   * instead of an exception.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { name, this.global$Mnvar$Mnenvironment, object }));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Prepends, so after run the list is ((Button1 . Click) (Game_screen2 . Initialize)) and
    // $define registers Button1's Click first.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Prepends; $define reverses the list so Label1, Button1 and Database are created in the order
    // run declared them.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    String str;
    // A null error is forwarded as a null string rather than the text "null".
    if (error == null) {
      str = null;
    } else {
      str = error.toString();
    }
    RetValManager.sendError(str);
  }

  public void processException(Object ex) {
    try {
      // Resolves and calls getMessage on the object by name, so the message comes from whatever
      // getMessage the object has.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      String str;
      if (message == null) {
        str = null;
      } else {
        str = message.toString();
      }
      String errorType = "Runtime Error";
      // A YailRuntimeError supplies its own error type; anything else is reported as "Runtime
      // Error".
      if (ex instanceof YailRuntimeError) {
        errorType = ((YailRuntimeError) ex).getErrorType();
      }
      // Shows the message in an alert whose dismiss button reads "End Application".
      RuntimeErrorAlert.alert(this, str, errorType, "End Application");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    // Component names are stored as symbols, so the string from the dispatcher is converted before
    // lookup.
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
    // A name with no binding at all is unregistered, so the dispatcher stops delivering that event
    // to this form.
    if (isBoundInFormEnvironment(registeredSymbol)) {
      // Identity check: only the object currently bound under that name may fire its handler. Any
      // other object gets false back and stays registered.
      if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
        // The full event name joins component and event, for example Button1 and Click give
        // Button1$Click, the key run stored the click handler under.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The Java argument array becomes a Scheme list, so a handler receives one argument per
          // array element; the zero-argument handlers here expect an empty array.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (Throwable exception) {
          // Handler failures are logged, printed, shown to the user through processException, and
          // reported to the caller as false.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          return false;
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return false;
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    String eventStr = null;
    String componentStr;
    if (componentName == null) {
      componentStr = null;
    } else {
      componentStr = componentName.toString();
    }
    if (eventName != null) {
      eventStr = eventName.toString();
    }
    // Returns Boolean.FALSE when no handler is stored under the built name.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentStr, eventStr)));
  }

  @Override
  public void $define() {
    try {
      // Scheme must be the default language before run evaluates any procedures or promises.
      Language.setDefaults(Scheme.getInstance());
      try {
        // Errors thrown by run are reported but do not stop setup, so whatever run queued before
        // failing is still processed.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // Published only after run, because run sets this static field to null.
      Game_screen2 = this;
      // Binding the screen under its own name lets the component pass below find this form as the
      // container of every component.
      addToFormEnvironment(screenSymbol, this);
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentStr = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentStr, eventName == null ? null : eventName.toString());
      }
      try {
        // Added last, so after the reverse the null value global is bound after any globals run
        // queued; here run queues none, so it is the only one.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        // Reversal restores insertion order, because every add-to method prepends.
        LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        for (Object pairs = varValPairs; pairs != LList.Empty; pairs = ((Pair) pairs).getCdr()) {
          Object varVal = ((Pair) pairs).getCar();
          Symbol symbol = (Symbol) lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          // Each thunk runs now and its result, not the thunk itself, is bound in the global
          // environment.
          addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
        }
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          // Forcing the screen properties promise sets alignment, AppName and Title before any
          // component is created.
          misc.force(((Pair) thunks).getCar());
        }
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        // First pass: create each component inside its container.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Symbol containerName = (Symbol) lists.car.apply1(componentInfo);
          // Every container here is the screen symbol, which resolves to the form bound above.
          Object componentContainer = lookupInFormEnvironment(containerName);
          // Constructs the class named by the descriptor string, passing the container to its
          // constructor.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the component in the same-named public field (Label1, Button1 or Database) and
          // also binds it by symbol, so property setters by name can reach it.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Second pass: run the property initializers.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Database was queued with FALSE instead of a thunk, so it has no property initializer.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Third pass: let each component finish its initialization.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads the component back from the field set in the first pass, after all initializers
          // have run.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        // Only YailRuntimeError is reported here; any other throwable reaches the outer catch and
        // is rethrown.
        processException(exception);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Concatenates the names of the given symbols into one interned symbol; for example, symbols
   * Button1 and Click give Button1Click.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList names = LList.Empty;
    for (Object rest = symbols; rest != LList.Empty; ) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      Symbol symbol = (Symbol) pair.getCar();
      // Prepending builds the names in reverse; reverseInPlace below restores the order before
      // joining.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) appended);
  }

  public Game_screen2()
  {
    ModuleInfo.register(this);
    // The frame needs this back-reference, because its instance-method cases call through main.
    Game_screen2Frame frame = new Game_screen2Frame();
    frame.main = this;
    // Each selector number given here must match a case in Game_screen2Frame's apply and match
    // switches, or calls fall through to ModuleBody's defaults.
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
    // Selector 15 returns null; $define uses it as the value thunk for the null value global.
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime3242435830234481066.scm:553");
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    // Selector 17 sets the screen properties; outside the REPL it is wrapped in a Promise and
    // forced by $define.
    screenPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    this.Game_screen2$Initialize = new ModuleMethod(frame, 18, initializeHandlerSymbol, 0);
    label1ReplThunk = new ModuleMethod(frame, 19, null, 0);
    label1Thunk = new ModuleMethod(frame, 20, null, 0);
    button1ReplThunk = new ModuleMethod(frame, 21, null, 0);
    button1Thunk = new ModuleMethod(frame, 22, null, 0);
    this.Button1$Click = new ModuleMethod(frame, 23, clickHandlerSymbol, 0);
  }

  static Object returnNull()
  {
    return null;
  }

  public final void run(CallContext ctx) throws Throwable
  {
    // In a REPL session the results of property and component calls are written to this consumer.
    Consumer result = ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screenSymbol));
    // The global environment is named Game_screen2-global-vars, separate from the form environment
    // named Game_screen2.
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenSymbol), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared so the static handle is unset until $define publishes the finished screen.
    Game_screen2 = null;
    this.form$Mnname$Mnsymbol = screenSymbol;
    // All four lists restart empty, so a repeated run does not queue entries twice.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL everything is applied at once; otherwise it is queued for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(screenSymbol, alignHorizontalSymbol, threeNumber, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screenSymbol, alignVerticalSymbol, twoNumber, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screenSymbol, appNameSymbol, "Calc_Game_2", textTypeSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screenSymbol, titleSymbol, "Game_screen2", textTypeSymbol), result);
    } else {
      // A Promise runs its thunk at most once, when $define forces it.
      addToFormDoAfterCreation(new Promise(screenPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(initializeHandlerSymbol, this.Game_screen2$Initialize);
    } else {
      // The handler is bound under Game_screen2$Initialize, the full event name dispatchEvent
      // builds for this screen's Initialize event.
      addToFormEnvironment(initializeHandlerSymbol, this.Game_screen2$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Game_screen2", "Initialize");
    } else {
      addToEvents(screenSymbol, initializeEventSymbol);
    }
    // Each component field stays null until $define's first pass, or the REPL path, fills it.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, labelClassNameRepl, label1Symbol, label1ReplThunk), result);
    } else {
      addToComponents(screenSymbol, labelClassName, label1Symbol, label1Thunk);
    }
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, buttonClassNameRepl, button1Symbol, button1ReplThunk), result);
    } else {
      addToComponents(screenSymbol, buttonClassName, button1Symbol, button1Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(clickHandlerSymbol, this.Button1$Click);
    } else {
      addToFormEnvironment(clickHandlerSymbol, this.Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(button1Symbol, clickEventSymbol);
    }
    this.Database = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // FALSE marks that Database has no initializer thunk.
      Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, tinyDbClassNameRepl, databaseSymbol, Boolean.FALSE), result);
    } else {
      addToComponents(screenSymbol, tinyDbClassName, databaseSymbol, Boolean.FALSE);
    }
    runtime.initRuntime();
  }

  public Object Button1$Click() throws Throwable
  {
    // The form is set as current before the primitive runs.
    runtime.setThisForm();
    // Opens the screen named Game_screen, coercing the name to text as openScreenArgTypes
    // requires.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Game_screen"), openScreenArgTypes, "open another screen");
  }

  /**
   * Selector 17; sets the same four values as the REPL branch of run: AlignHorizontal 3,
   * AlignVertical 2, AppName and Title.
   */
  static Object setScreenProperties() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(screenSymbol, alignHorizontalSymbol, threeNumber, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screenSymbol, alignVerticalSymbol, twoNumber, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screenSymbol, appNameSymbol, "Calc_Game_2", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(screenSymbol, titleSymbol, "Game_screen2", textTypeSymbol);
  }

  public Object Game_screen2$Initialize() throws Throwable
  {
    runtime.setThisForm();
    // GetValue returns the value stored under "digit", or 0 when the tag is missing; the result is
    // coerced to text before Label1's Text is set.
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, runtime.callComponentMethod(databaseSymbol, getValueSymbol, LList.list2("digit", zeroNumber), getValueArgTypes), textTypeSymbol);
  }

  /**
   * Selector 19, the Label1 initializer given to addComponentWithinRepl in a REPL session.
   */
  static Object setLabel1PropertiesInRepl() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Game Screen 2", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, oneNumber, numberTypeSymbol);
  }

  /**
   * Label1 initializer queued outside the REPL (selector 20); keep it identical to
   * setLabel1PropertiesInRepl.
   */
  static Object setLabel1Properties() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Game Screen 2", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, oneNumber, numberTypeSymbol);
  }

  /**
   * Selector 21, the Button1 initializer given to addComponentWithinRepl in a REPL session.
   */
  static Object setButton1TextInRepl() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(button1Symbol, textPropertySymbol, "Text for Button1", textTypeSymbol);
  }

  /**
   * Button1 initializer queued outside the REPL (selector 22); keep it identical to
   * setButton1TextInRepl.
   */
  static Object setButton1Text() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(button1Symbol, textPropertySymbol, "Text for Button1", textTypeSymbol);
  }

  @Override
  public void run()
  {
    // The caller's consumer is saved and replaced with VoidConsumer, so results written during run
    // are discarded.
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(instance);
      error = null;
    } catch (Throwable throwable) {
      // The error is not thrown here; runCleanup receives it along with the saved consumer.
      error = throwable;
    }
    ModuleBody.runCleanup(instance, error, consumer);
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to the erased type parameter lets a checked throwable pass without a throws clause.
    // The RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
