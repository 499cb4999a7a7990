package unnamed;

public class DigestHolder {
}
