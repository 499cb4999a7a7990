/*
 * Enumerates the seven kinds a layer can be tagged with.
 */
package unnamed;

public enum LayerType {
   PRE_COMP,
   SOLID,
   IMAGE,
   NULL,
   SHAPE,
   TEXT,
   UNKNOWN;
}
