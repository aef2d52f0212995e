package r2;

import com.google.android.gms.internal.ads.dj;

/** Stand-in for the ads SDK's client singleton d: c reads its flags. */
public final class m_2 {
    public static final m_2 d = new m_2();

    public final Flags c = new Flags();

    /** Reads a flag's value. */
    public static final class Flags {
        public Object a(dj flag) {
            return flag.value;
        }
    }
}
