package solver;

/**
 * The linear system that rows and variables belong to; the rows' updates take it but use none of it.
 */
public final class LinearSystem {
}
