package telbeto.livecricketmatch.cricketlivestreaming;

/**
 * Back press offered by the host activity to its fragments first. Returning true consumes it;
 * false lets the host go on with its own back handling.
 */
public interface MyOwnInterface {
    /**
     * Each call is one press, and the result decides whether the host still acts on it.
     */
    boolean OnBackPressed();
}
