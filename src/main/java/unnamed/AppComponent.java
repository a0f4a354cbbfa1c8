package unnamed;

/**
 * The type under which the application hands its component to the screens; the component is a
 * {@link DaggerAppComponent}.
 */
public interface AppComponent {
}
