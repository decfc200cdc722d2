package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

/** Checks that a tree picked in the document picker is the root of the SD card. */
public class SdCardUriValidator {

    public boolean isSdCardUri(Uri treeUri) {
        String id = DocumentsContract.getTreeDocumentId(treeUri);
        return id.endsWith(":") && !id.startsWith("primary");
    }
}
