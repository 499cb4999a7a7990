package unnamed;

public class FallbackResponseListener {
}
