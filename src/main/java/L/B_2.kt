/*
 * Overrides a to cast i.r() to K.j_2 and call d.
 */
package L

import K.C0_2

object B_2 : C_2() {
    override fun a(
        m: H.m_2,
        i: J2.i,
        c: C0_2,
        t: K.t_2
    ) {
        (i.r() as K.j_2).d()
    }
}
