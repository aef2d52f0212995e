package s2;

/** Stand-in for the ads SDK's launch callback: b gets a browser result code, h whether an intent started. */
public interface l_2 {
    void b(int resultCode);

    void h(boolean launched);
}
