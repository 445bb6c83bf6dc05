/*
 * Click handler that sends a like for the wallpaper at the viewer's current position and opens
 * dialog 0. It then downloads that wallpaper's originalImage URL on a background thread into the
 * public Pictures folder. The AsyncTask reports percent done to activity.progressDialog through
 * publishProgress and onProgressUpdate, which run on the UI thread. onPostExecute closes dialog 0
 * whether the download returned a file or null.
 */
package galvolin.LaughingColours.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import galvolin.LaughingColours.model.Wallpaper;

/**
 * Likes the wallpaper on screen and saves its original image to the pictures folder, showing the
 * share done in the progress dialog of onCreateDialog(0).
 */
final class DownloadClickListener implements View.OnClickListener {
   final SecondActivity activity;

   DownloadClickListener(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // currentPosition is kept up to date by PageChangeListener, so this is the page on screen.
      Wallpaper wallpaper = (Wallpaper)this.activity.items.get(this.activity.currentPosition);
      SecondActivity.sendLike(this.activity, wallpaper.id);
      this.activity.showDialog(0);
      new AsyncTask<String, Integer, File>() {
         @Override
         protected File doInBackground(String... urls) {
            try {
               URLConnection connection = new URL(urls[0]).openConnection();
               // getContentLength gives -1 when the server sends no length; progress is then never
               // published and the bar stays where it was.
               int length = connection.getContentLength();
               File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
               folder.mkdirs();
               // The file is named after the URL's last path segment, so saving the same image
               // twice overwrites the earlier file.
               File file = new File(folder, Uri.parse(urls[0]).getLastPathSegment());
               InputStream input = connection.getInputStream();
               OutputStream output = new FileOutputStream(file);
               byte[] buffer = new byte[8192];
               long total = 0;
               int count;
               while((count = input.read(buffer)) != -1) {
                  output.write(buffer, 0, count);
                  total += count;
                  if(length > 0) {
                     // total is a long, so total * 100 cannot overflow for large files before the
                     // division. For example, 40960 of 163840 bytes gives 4096000 / 163840 = 25.
                     publishProgress((int)(total * 100 / length));
                  }
               }
               output.close();
               input.close();
               return file;
            } catch (IOException e) {
               Log.e("Download Error", e.toString());
               // A null result still reaches onPostExecute, which closes the dialog the same way.
               return null;
            }
         }

         @Override
         protected void onProgressUpdate(Integer... progress) {
            activity.progressDialog.setProgress(progress[0]);
         }

         @Override
         protected void onPostExecute(File file) {
            activity.dismissDialog(0);
         }
      }.execute(wallpaper.originalImage);
   }
}
