/*
 * Continuation used by CategoryRepository.bootstrap. p records the resume result, sets label's
 * sign bit, and re-enters owner.bootstrap with a null first argument and this object, so bootstrap
 * continues with the state held here.
 */
package app.channels;

public final class ResumableContinuation extends W3.c_2 {

    public CategoryRepository spilledRepository;
    public Object spilledValue;
    public v4.d_2 spilledLock;
    public Object result;
    public int label;
    public final CategoryRepository owner;

    public ResumableContinuation(CategoryRepository owner, W3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.bootstrap(null, this);
    }
}
