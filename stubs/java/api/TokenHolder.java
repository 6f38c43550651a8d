package api;

/** Stands in for Firebase Auth's auto-retrieval info (app hash) model (firebase-auth is not served by any registry). */
public class TokenHolder extends ParcelModel {
    public static final Creator<TokenHolder> CREATOR = new ModelCreator<>(TokenHolder.class);
    public String appHash;
    public int type;

    public TokenHolder(String appHash, int type) {
        this.appHash = appHash;
        this.type = type;
    }

    TokenHolder() {
    }
}
