/*
 * Feeds a ListView or GridView with media rows whose cover image, title and size come from
 * MediaModel items. The type string fixed at construction drives three choices: the placeholder
 * drawable in initImageOptions, the row layout in getView, and the URI prefix handed to
 * ImageLoader in initView. getView inflates a row and tags it with a ViewHolder only when no view
 * is recycled, then initView fills every row, new or recycled, from that tag. setDatas swaps the
 * backing list and triggers a redraw.
 */
package util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvivo.videomaker.R;

import java.util.List;

import util.util.DensityUtil;

/**
 * 视频/音乐 列表
 *
 */
public class MediaAdapter extends BaseAdapter {

    protected Context context;
    private final String type;
    private DisplayImageOptions imageOptions;
    protected List<?> datas;
    protected LayoutInflater inflater;
    private final int imageHeight;

    public MediaAdapter(Context context, List<?> datas, String type) {

        super();
        this.context = context;
        this.datas = datas;
        this.type = type;
        // Must run after type is assigned, because the placeholder choice reads it.
        initImageOptions();

        inflater = LayoutInflater.from(context);
        imageHeight = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32f);

    }

    private void initImageOptions() {

        // Any type other than the two video prefixes, including an unexpected string, keeps the
        // music placeholder; the same image is used while loading, on failure and for an empty
        // URI.
        int imageResId = R.drawable.music;
        if (type.equals("video://")) {
            imageResId = R.drawable.videomaker;
        } else if (type.equals("videoBig://")) {
            imageResId = R.drawable.videomaker;
        }

        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(imageResId)
                .showImageOnFail(imageResId)
                .showImageForEmptyUri(imageResId)
                .build();
    }

    public void setDatas(List<?> datas) {

        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Since type never changes for this adapter, a recycled view always has the layout
        // inflated here, so only new views need setup; the big-row height is likewise applied
        // once, here.
        if (view == null) {
            // 选择cell资源
            if (type.equals("videoBig://")) {
                view = inflater.inflate(R.layout.item_video_big, viewGroup, false);
            } else {
                view = inflater.inflate(R.layout.item_media, viewGroup, false);
            }
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.img);
            if (type.equals("videoBig://")) {
                viewHolder.imageView.getLayoutParams().height = imageHeight;
            }
            viewHolder.textView = view.findViewById(R.id.text);
            viewHolder.detailTextView = view.findViewById(R.id.detail);
            view.setTag(viewHolder);
        }
        initView(view, position);
        return view;
    }

    protected void initView(View view, int position) {

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Elements of datas must be MediaModel, or this cast throws ClassCastException.
        MediaModel media = (MediaModel) getItem(position);
        viewHolder.object = media;

        // 加载封面
        ImageLoader.getInstance().displayImage(type + media.getPath(), viewHolder.imageView, imageOptions);

        // 显示文字
        viewHolder.textView.setText(media.getDisplayName());
        viewHolder.detailTextView.setText(media.getSize());
    }

    class ViewHolder {
        Object object;
        ImageView imageView;
        TextView textView;
        TextView detailTextView;
    }

}
