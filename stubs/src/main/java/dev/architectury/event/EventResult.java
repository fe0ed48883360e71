// Stand-in for Architectury's EventResult; not the real class.
package dev.architectury.event;

/**
 * Unlike Architectury's, offers no interruptTrue or interruptDefault.
 */
public record EventResult(boolean interruptsFurtherEvaluation, Boolean value) {
    private static final EventResult PASS = new EventResult(false, null);
    private static final EventResult FALSE = new EventResult(true, false);

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interruptFalse() {
        return FALSE;
    }

    public boolean isFalse() {
        return Boolean.FALSE.equals(value);
    }
}
