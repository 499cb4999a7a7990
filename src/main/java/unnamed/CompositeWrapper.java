/*
 * Content holder whose flag decides identity: with flag 1, getSelf and getRoot return this object,
 * and with any other value they defer to the parent class.
 */
package unnamed;

public final class CompositeWrapper extends ContentHolder {
   public final int flag;

   public CompositeWrapper(LayoutParams params, int flag) {
      super(params);
      this.flag = flag;
   }

   @Override
   public PipelineResult getSelf() {
      switch(this.flag) {
      case 1:
         return this;
      default:
         return super.getSelf();
      }
   }

   @Override
   public PipelineResult getRoot() {
      switch(this.flag) {
      case 1:
         return this;
      default:
         return super.getRoot();
      }
   }
}
