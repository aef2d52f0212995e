/*
 * A plain holder with three public ints; a new instance holds zeros.
 */
package m3;

/** A module choice: a the local version, b the remote one, c which wins (-1 local, 1 remote, 0 none). */
public final class d_2 {
    public int a;
    public int b;
    public int c;
}
