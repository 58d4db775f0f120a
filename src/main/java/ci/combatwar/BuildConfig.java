package ci.combatwar;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
