package shopserver;

import com.google.gson.JsonObject;

/**
 * zapi/member, pictures: member/uploadimg (image_file, multipart) → data.image_id, read as
 * model.ModelData by SettingActivity, PersioanlActivity, PicDetailsActivity and ShopPayCarActivity,
 * which then hand the id to member/saveinfo, member/regshop, member/editshop or shop/shoporder.
 * The picture is served back as /img/<image_id>.png.
 */
public class ProfileApi extends Api {

    private int uploads;

    public ProfileApi(State state) {
        super("member", state);
        on("uploadimg", this::uploadimg);
    }

    private Reply uploadimg(Request request) throws Fail {
        State.Account a = member(request);
        Request.Upload file = request.file("image_file");
        if (file == null || file.bytes.length == 0) {
            throw new Fail("no_image", "请选择图片");
        }
        String imageId = "upload_" + a.member_id + "_" + (++uploads);
        state.uploads.put(imageId, file.bytes);
        System.out.println("[server] image " + imageId + ": " + file.filename + ", " + file.bytes.length + " bytes");
        JsonObject data = new JsonObject();
        data.addProperty("image_id", imageId);
        data.addProperty("image_url", State.imageUrl(imageId));
        return Reply.ok("", data);
    }
}
