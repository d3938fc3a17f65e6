// LiveTvDefaultsProvider's cases 0-10 and 12-16 (live-TV screen and VOD player defaults), moved here
// unchanged until their screens come in. This file stays on build/left-out.txt.
            case 0:
                return K.d_2.L(1);
            case 1:
                return K.d_2.M(BlueprintType.NONE, K.U_2.l);
            case 2:
                return K.d_2.L(0);
            case 3:
                return K.d_2.M(false, K.U_2.l);
            case 4:
                /**
                 * Case 4 passes null where cases 3 and 12 pass false, and it keeps the same second
                 * argument.
                 */
                return K.d_2.M(null, K.U_2.l);
            case 5:
                /**
                 * Cases 5 through 9 return the same call with 0 as case 2 does, so they differ
                 * only by index.
                 */
                return K.d_2.L(0);
            case 6:
                return K.d_2.L(0);
            case 7:
                return K.d_2.L(0);
            case 8:
                return K.d_2.L(0);
            case 9:
                return K.d_2.L(0);
            case 10:
                return Q3.o_2.a;
            case 12:
                /**
                 * Case 12 repeats case 3 exactly.
                 */
                return K.d_2.M(false, K.U_2.l);
            case 13:
                m4.f_2 sharedValue = VodPlayerActivity.sharedValue;
                /**
                 * A fresh config has its fields h, i and f set to true before it is wrapped, while
                 * case 15 wraps a config left as its constructor builds it.
                 */
                w4.r_2 clientConfig = new w4.r_2();
                clientConfig.h = true;
                clientConfig.i = true;
                clientConfig.f = true;
                return new w4.s_2(clientConfig);
            case 14:
                m4.f_2 cachedValue = VodPlayerActivity.sharedValue;
                return Q3.o_2.a;
            case 15:
                return new w4.s_2(new w4.r_2());
            case 16:
                /**
                 * Index 16 yields null, so any caller that asks for it must handle a null result.
                 */
                return null;
