package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * {@link ContentFetcher} implementation that retrieves a {@link ParcelFileDescriptor} from a
 * {@link Uri}. When you're done with the {@link ParcelFileDescriptor}, usually you would call
 * {@link ParcelFileDescriptor#close()} to close the file.
 */
public class FileDescriptorFetcher extends ContentFetcher {

    public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public Object loadResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException(
                    TextUtils2.concatUri("FileDescriptor is null for: ", uri));
        }
        return assetFileDescriptor.getParcelFileDescriptor();
    }
}
