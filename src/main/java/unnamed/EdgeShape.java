/*
 * Draws a straight edge: only the width and 0 are passed to position.d, and extend and
 * verticalOffset are not used.
 */
package unnamed;

public class EdgeShape {
  
  public void drawEdge(float width, float extend, float verticalOffset, ju1 position) {
    position.d(width, 0.0f);
  }
}
