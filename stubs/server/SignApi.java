/*
 * Stand-in server: the signed SO receipt upload (part of StubServer). Each upload is kept in
 * data/sign.json's "uploads" (in memory): the SO keys, the charges and the PDF (base64).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class SignApi {
    private SignApi() {
    }

    static void register(StubServer s) {
        s.route("POST", "api/input/PostSoImageBus", ex -> {
            String type = ex.http.getRequestHeaders().getFirst("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) throw new StubServer.ApiError(400, "Multipart expected");
            JsonObject upload = new JsonObject();
            for (String key : new String[]{"sono", "soyear", "appcode", "cashReceipt", "tollCharges", "parkingCharges",
                    "otherCharges", "tollTagih", "parkingTagih", "otherTagih"}) {
                upload.addProperty(key, ex.query(key));
            }
            // Bytes as ISO-8859-1 text: one char per byte, so the file part comes back unchanged.
            String body = new String(ex.bytes(), StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + type.substring(at + 9).replace("\"", ""))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0 || !part.contains("name=\"uploadimage\"")) continue;
                byte[] file = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                upload.addProperty("pdf", Base64.getEncoder().encodeToString(file));
            }
            if (!upload.has("pdf")) throw new StubServer.ApiError(400, "uploadimage missing");
            s.data("sign").getAsJsonArray("uploads").add(upload);
            return "\"Image Updated Successfully.\"";
        });
    }
}
