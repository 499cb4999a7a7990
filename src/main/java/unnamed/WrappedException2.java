/*
 * Final exception that passes its message and cause unchanged to ChainedException.
 */
package unnamed;

public final class WrappedException2 extends ChainedException
{

   private static final long serialVersionUID = 1L;

   public WrappedException2( final String message, final Throwable cause )
   {
      super( message, cause );
   }

}
