package app.devicecheck;

/**
 * Alias for the MyDialogTheme style resource id.
 */
public final class StyleResources {
    public static final int MyDialogTheme = R.style.MyDialogTheme;
}
