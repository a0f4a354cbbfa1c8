package unnamed;

/**
 * The screen that hosts the notification categories' list; its rows' switches act on the host's
 * view model.
 */
public interface CategoryActionListener {
}
