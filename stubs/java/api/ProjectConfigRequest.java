package api;

/** Stands in for Firebase Auth's getProjectConfig request model (firebase-auth is not served by any registry). */
public class ProjectConfigRequest extends ParcelModel {
    public static final Creator<ProjectConfigRequest> CREATOR = new ModelCreator<>(ProjectConfigRequest.class);
    public String tenantId;

    public ProjectConfigRequest(String tenantId) {
        this.tenantId = tenantId;
    }

    ProjectConfigRequest() {
    }
}
