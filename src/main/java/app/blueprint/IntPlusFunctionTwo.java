/*
 * A second function-reference object for int plus, built with the same arity, owner, name and
 * signature as IntPlusFunctionOne.
 */
package app.blueprint;

public final class IntPlusFunctionTwo extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
   public static final IntPlusFunctionTwo INSTANCE = new IntPlusFunctionTwo(2, Integer.TYPE, "plus", "plus(I)I", 0);

   public IntPlusFunctionTwo(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int firstValue = ((Number) first).intValue();
      return ((Number) second).intValue() + firstValue;
   }
}
