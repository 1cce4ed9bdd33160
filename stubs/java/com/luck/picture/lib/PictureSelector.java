// Stand-in for the unserved com.luck.picture.lib library: picks images with the system picker or camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PictureSelector {

    /** What the last forResult asked for: a result Intent carries none of it. */
    static final class Request {
        final Context context;
        final int limit;
        final boolean compress;
        final List<LocalMedia> selected;
        File cameraFile;

        Request(Context context, int limit, boolean compress, List<LocalMedia> selected) {
            this.context = context;
            this.limit = limit;
            this.compress = compress;
            this.selected = selected;
        }
    }

    static Request last;
    private static int copyCount;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias != null && position >= 0 && position < medias.size()) {
            LocalMedia media = medias.get(position);
            view(media.getPath(), media.getPictureType() != null ? media.getPictureType() : "image/*");
        }
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uriForFile(activity, new File(path)), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, -1);
    }

    /**
     * The picked files of the last forResult: the items it was given with selectionMedia first,
     * then the Intent's ClipData items or its data Uri (a file:// Uri gives its path, a content://
     * Uri is copied into the cache dir), or with neither the camera's output file; at most
     * maxSelectNum items (1 in single mode).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Request req = last;
        int limit = req == null ? Integer.MAX_VALUE : req.limit;
        List<LocalMedia> result = new ArrayList<>();
        if (req != null) {
            for (LocalMedia media : req.selected) {
                if (result.size() < limit) {
                    result.add(media);
                }
            }
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && req != null && req.cameraFile != null && req.cameraFile.length() > 0) {
            if (result.size() < limit) {
                result.add(media(req, req.cameraFile.getPath(), "image/jpeg"));
            }
            req.cameraFile = null;
        }
        for (Uri uri : uris) {
            if (result.size() >= limit) {
                break;
            }
            if ("file".equals(uri.getScheme())) {
                result.add(media(req, uri.getPath(), typeOfName(uri.getPath())));
            } else if ("content".equals(uri.getScheme()) && req != null) {
                String type = req.context.getContentResolver().getType(uri);
                File copy = copyToCache(req.context, uri, type);
                if (copy != null) {
                    result.add(media(req, copy.getPath(), type != null ? type : typeOfName(copy.getPath())));
                }
            }
        }
        return result;
    }

    private static LocalMedia media(Request req, String path, String type) {
        LocalMedia media = new LocalMedia(path, type);
        // The callers show and upload only items with isCompressed() true, from getCompressPath():
        // with compress(true) an item is reported compressed with its own file as the compressed one.
        if (req != null && req.compress) {
            media.setCompressed(true);
            media.setCompressPath(path);
        }
        return media;
    }

    private static String typeOfName(String path) {
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "image/jpeg";
    }

    private static File copyToCache(Context context, Uri uri, String type) {
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + (copyCount++) + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }

    /**
     * A content Uri from a FileProvider declared with authority "<package>.fileprovider" when the
     * app has one (needed to share files with other apps on API 24+), else a file Uri.
     */
    static Uri uriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            return Uri.fromFile(file);
        }
    }

    /** requestCode -1 starts without a result. */
    static void start(Activity activity, Intent intent, int requestCode) {
        try {
            if (requestCode < 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (RuntimeException e) {
            // No app handles the intent, or the platform refused to share a file Uri.
            Toast.makeText(activity, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
        }
    }

    static List<LocalMedia> copyOf(List<LocalMedia> medias) {
        return medias == null ? Collections.<LocalMedia>emptyList() : new ArrayList<>(medias);
    }
}
