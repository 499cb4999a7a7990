/*
 * Holds a CosArray and returns it unchanged as the ResultSource result.
 */
package unnamed;

public final class ValueWrapper implements ResultSource {

  public ValueWrapper(CosArray linData) {

    this.value = linData;
  }

  public final CosArray value;

  @Override
  public final CosBase getResult()
  {
    return value;
  }

}
