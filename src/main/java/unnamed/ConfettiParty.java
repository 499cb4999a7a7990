package unnamed;

public class ConfettiParty {
}
