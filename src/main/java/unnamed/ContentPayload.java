package unnamed;

public class ContentPayload {
}
