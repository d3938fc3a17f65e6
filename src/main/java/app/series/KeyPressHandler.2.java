// KeyPressHandler's kind 1 (a copy of Compose's pointer-interop RequestDisallowInterceptTouchEvent: it
// hands the flag to the interop filter it is given), with the constructor that selects it, moved here
// unchanged: no app code makes it. This file stays on build/left-out.txt.
    /**
     * Builds kind 1 with target left null until assigned. Until then its branch does nothing.
     */
    public KeyPressHandler() {
        this.kind = 1;
    }

            default:
                // obj must be a non-null Boolean, because unboxing fails on null.
                boolean booleanValue = (Boolean) obj;
                p0.t_2 holder = (p0.t_2) this.target;
                if (holder != null) {
                    holder.i = booleanValue;
                }
                return Q3.o_2.a;
