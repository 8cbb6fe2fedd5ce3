/*
 * Shows chat attachments as grid cells with a preview, a name, a size and a date, and forwards
 * cell taps to MediaClickListener. onBindViewHolder picks the preview by message type. A sent PDF
 * whose local file exists shows its rendered first page. A received PDF shows its embedded preview
 * or a rendered page. Documents, and sent PDFs whose file is missing, show the uppercase extension
 * label. The caller owns the list and must notify the adapter when it changes.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.ChatMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DocumentGridAdaptor extends RecyclerView.Adapter<DocumentGridAdaptor.MyViewHolder> {

    private List<ChatMessage> mediaList;
    Context context;
    MediaClickListener mediaClickListener;

    public DocumentGridAdaptor(List<ChatMessage> mediaList, Context context, MediaClickListener mediaClickListener) {
        this.mediaList = mediaList;
        this.context = context;
        this.mediaClickListener = mediaClickListener;
    }

    @Override
    public DocumentGridAdaptor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.document_grid_item, parent, false);
        return new DocumentGridAdaptor.MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        public ImageView image;
        @BindView(R.id.file_name_tv)
        public TextView fileNameTv;
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.size_Tv)
        public TextView sizeTv;
        @BindView(R.id.file_type_tv)
        public TextView fileTypeTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

    /**
     * Renders page 0 of a PDF into a 50x50 ARGB_8888 bitmap. It returns null below Lollipop, where
     * PdfRenderer is unavailable, and null when the file cannot be opened, after printing the
     * stack trace. The finally block closes the page, the renderer and the descriptor in the
     * reverse of their opening order, each only if it was created.
     */
    public Bitmap pdfToImage(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap bitmap = null;
            int REQ_WIDTH = 50;
            int REQ_HEIGHT = 50;
            int pageNumber = 0;
            PdfRenderer pdfRenderer = null;
            ParcelFileDescriptor parcelFileDescriptor = null;
            PdfRenderer.Page currentPage = null;
            try {
                File file = new File(filePath);
                parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                //displays page
                currentPage = pdfRenderer.openPage(pageNumber);

                // Rendering with a null clip and a null transform draws the page across the whole
                // 50x50 bitmap.
                bitmap = Bitmap.createBitmap(REQ_WIDTH, REQ_HEIGHT, Bitmap.Config.ARGB_8888);

                currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (currentPage != null) {
                    currentPage.close();
                }
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                }
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Picks a unit by flooring log base 1024 of size and formats with at most one decimal. For
     * 1536, digitGroups is 1 and 1536/1024 = 1.5, giving "1.5 KB"; 500 gives "500 B". Zero or a
     * negative size returns "0" with no unit.
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";

        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
    /**
     * Formats an epoch-millisecond timestamp with the given SimpleDateFormat pattern in the
     * device's default time zone and locale, building a new formatter on each call.
     */
    public static String getDate(long timestamp,String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns the text after the last dot, uppercased, so "report.pdf" gives "PDF"; with no dot,
     * lastIndexOf returns -1 and the whole name comes back uppercased.
     */
    public String getFileExtension(String fileName){
        return fileName.substring(fileName.lastIndexOf(".")+1).toUpperCase();
    }

    @Override
    public void onBindViewHolder( DocumentGridAdaptor.MyViewHolder holder, int position) {
        ChatMessage media = mediaList.get(position);
        // Resets a recycled cell first: the type label is hidden and the generic file background
        // loaded, and the type branches below may then override both.
        holder.fileTypeTv.setVisibility(View.GONE);
        GlideApp.with(context)
                .load(context.getResources().getDrawable(R.drawable.file_bg))
                .fitCenter().centerCrop()
                .into(holder.image);
        // The label text comes from the file URL rather than the file name; it is set for every
        // type but made visible only in the branches below.
        holder.fileTypeTv.setText(getFileExtension(media.getFileurl()));
        if(media.getType() == ChatMessage.Type.PDF_SENT){
            // A sent PDF renders its local attachment; if that file is gone, the cell falls back
            // to the extension label over the default background.
            if (new File(media.getAttachmentPath()).exists()) {
                GlideApp.with(context)
                        .load(pdfToImage(media.getAttachmentPath()))
                        .fitCenter().centerCrop()
                        .placeholder(context.getResources().getDrawable(R.mipmap.ic_launcher))
                        .into(holder.image);
            }else{
                holder.fileTypeTv.setVisibility(View.VISIBLE);
            }
        }else if (media.getType() == ChatMessage.Type.PDF_RECEIVED){
            // A received PDF uses its base64 preview string when present and renders the local
            // attachment only when there is none.
            GlideApp.with(context)
                    .load(media.getBase64Preview() != null ? media.getBase64Preview() : pdfToImage(media.getAttachmentPath()))
                    .fitCenter().centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.image);
        }else if (media.getType() == ChatMessage.Type.DOCUMENT_SENT || media.getType() == ChatMessage.Type.DOCUMENT_RECEIVED){
            holder.fileTypeTv.setVisibility(View.VISIBLE);
        }

        if (media.getFileName() != null) {
            holder.fileNameTv.setText(media.getFileName());
        } else {
            holder.fileNameTv.setText("File");
        }
        // getFilesize() is a string parsed as a long, so a null or non-numeric value throws
        // NumberFormatException here; the text is formatted by ChatMessagesAdapter.getFileSize.
        holder.sizeTv.setText(ChatMessagesAdapter.getFileSize(Long.parseLong(media.getFilesize())));
        // The date appears as day/month/four-digit year.
        holder.dateTv.setText(getDate(media.getTimestamp(),"dd/MM/yyyy"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter position at click time, which is RecyclerView.NO_POSITION if
                // the cell is being removed.
                mediaClickListener.onDocumentClicked(media,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }


    public interface MediaClickListener{
        void onDocumentClicked(ChatMessage imageItem, int position);
    }
}
