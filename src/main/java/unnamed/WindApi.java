package unnamed;

import com.zalberia.app.data.model.DevicesResponse;
import com.zalberia.app.data.model.HistoryResponse;
import com.zalberia.app.data.model.WindData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's REST calls. The live stream of a device ("api/devices/{id}/live", one WindData
 * JSON object per line) is read directly over Network.okHttpClient, which has no read timeout.
 */
public interface WindApi {
    @GET("api/devices")
    Call<DevicesResponse> devices();

    @GET("api/devices/{id}/latest")
    Call<WindData> latest(@Path("id") String deviceId);

    @GET("api/devices/{id}/history")
    Call<HistoryResponse> history(@Path("id") String deviceId);

    @POST("api/logout")
    Call<Void> logout();
}
