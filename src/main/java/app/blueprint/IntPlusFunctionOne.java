/*
 * A function-reference object for int plus, with arity two, used over boxed integers.
 */
package app.blueprint;

public final class IntPlusFunctionOne extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
   public static final IntPlusFunctionOne INSTANCE = new IntPlusFunctionOne(2, Integer.TYPE, "plus", "plus(I)I", 0);

   public IntPlusFunctionOne(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int firstValue = ((Number) first).intValue();
      return ((Number) second).intValue() + firstValue;
   }
}
