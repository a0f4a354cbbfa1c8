/*
 * Maps a class to its MessageInfo; supports tells whether resolve handles a type.
 */
package unnamed;

public interface ClassResolver
{
    MessageInfo resolve(Class<?> type);
    boolean supports(Class<?> type);
}
