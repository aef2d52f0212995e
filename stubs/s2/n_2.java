package s2;

/** Stand-in for the ads SDK's overlay intent listener: f is told after an intent was launched. */
public interface n_2 {
    void f();
}
