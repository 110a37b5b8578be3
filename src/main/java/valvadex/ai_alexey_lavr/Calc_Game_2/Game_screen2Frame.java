/*
 * Routes Kawa procedure calls on Game_screen2's ModuleMethods to that class's Java methods. Each
 * matchN checks the argument types for a selector, stores the arguments in the CallContext and
 * returns 0 on success. Each applyN switches on the selector and calls the matching method,
 * returning Values.empty for void methods and Boolean objects for booleans. Selectors without a
 * case go to ModuleBody's default handling.
 */
package valvadex.ai_alexey_lavr.Calc_Game_2;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class Game_screen2Frame
  extends ModuleBody
{
  /**
   * Set by the Game_screen2 constructor right after it creates the frame; every instance-method
   * case reads it.
   */
  Game_screen2 main;

  @Override
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    case 1:
      this.main.androidLogForm(arg);
      return Values.empty;
    case 3:
      // With a single argument, selector 3 uses the FALSE default; apply2 handles the two-argument
      // form.
      return this.main.lookupInFormEnvironment((Symbol) arg);
    case 5:
      return this.main.isBoundInFormEnvironment((Symbol) arg) ? Boolean.TRUE : Boolean.FALSE;
    case 10:
      this.main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 11:
      this.main.sendError(arg);
      return Values.empty;
    case 12:
      this.main.processException(arg);
      return Values.empty;
    default:
      return super.apply1(method, arg);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 1:
    case 10:
    case 11:
      ctx.value1 = value1;
      ctx.proc = proc;
      // pc records the number of arguments stored, which is one here.
      ctx.pc = 1;
      return 0;
    case 3:
    case 5:
      if (value1 instanceof Symbol)
      {
        ctx.value1 = value1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      // A nonzero result rejects the call when the first argument is not a Symbol.
      return -786431;
    case 12:
      // processException accepts any Object, but this procedure only matches when the argument is
      // a Throwable.
      if (value1 instanceof Throwable)
      {
        ctx.value1 = value1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      return -786431;
    default:
      return super.match1(proc, value1, ctx);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    case 2:
      this.main.addToFormEnvironment((Symbol) arg1, arg2);
      return Values.empty;
    case 3:
      return this.main.lookupInFormEnvironment((Symbol) arg1, arg2);
    case 6:
      this.main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
      return Values.empty;
    case 7:
      this.main.addToEvents(arg1, arg2);
      return Values.empty;
    case 9:
      this.main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 14:
      return this.main.lookupHandler(arg1, arg2);
    default:
      return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 2:
    case 3:
    case 6:
      // Selectors 2, 3 and 6 require a Symbol name as the first argument; the second argument may
      // be any value.
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = value1;
      ctx.value2 = value2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 7:
    case 9:
    case 14:
      ctx.value1 = value1;
      ctx.value2 = value2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    default:
      return super.match2(proc, value1, value2, ctx);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    case 8:
      this.main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 13:
      // The boolean result is boxed so Scheme code receives Boolean.TRUE or Boolean.FALSE.
      return this.main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 8:
      ctx.value1 = value1;
      ctx.value2 = value2;
      ctx.value3 = value3;
      ctx.value4 = value4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    case 13:
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      ctx.value1 = value1;
      if (!(value2 instanceof String)) {
        // Each argument check returns its own nonzero code, so the failing argument position can
        // be told apart.
        return -786430;
      }
      ctx.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      ctx.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      ctx.value4 = value4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    default:
      return super.match4(proc, value1, value2, value3, value4, ctx);
    }
  }

  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    case 15:
      // Static methods are called on the class; only selectors 16, 18 and 23 need the main
      // instance.
      return Game_screen2.returnNull();
    case 16:
      this.main.$define();
      return Values.empty;
    case 17:
      return Game_screen2.setScreenProperties();
    case 18:
      return this.main.Game_screen2$Initialize();
    case 19:
      return Game_screen2.setLabel1PropertiesInRepl();
    case 20:
      return Game_screen2.setLabel1Properties();
    case 21:
      return Game_screen2.setButton1TextInRepl();
    case 22:
      return Game_screen2.setButton1Text();
    case 23:
      return this.main.Button1$Click();
    default:
      return super.apply0(method);
    }
  }

  @Override
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 15:
    case 16:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
      // Every zero-argument selector from 15 to 23 matches unconditionally, since there are no
      // arguments to check.
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    default:
      return super.match0(proc, ctx);
    }
  }
}
