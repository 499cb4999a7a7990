package unnamed;

public class GsonApiRequest {
}
