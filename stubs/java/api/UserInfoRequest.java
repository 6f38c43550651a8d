package api;

/** Stands in for Firebase Auth's getAccessToken request (a refresh token) model (firebase-auth is not served by any registry). */
public class UserInfoRequest extends ParcelModel {
    public static final Creator<UserInfoRequest> CREATOR = new ModelCreator<>(UserInfoRequest.class);
    public String identifier;

    public UserInfoRequest(String identifier) {
        this.identifier = identifier;
    }

    UserInfoRequest() {
    }
}
