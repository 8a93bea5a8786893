/*
 * Shows one fan fact. Name, subline, title and text go straight into their views. The image column
 * is collapsed to zero width when the image path is empty; otherwise it is sized from a dimension
 * resource and filled with a circle-cropped picture.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.FanFact;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FanFactHolder extends BindableViewHolder<FanFact> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.subline)
    TextView subline;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.image)
    ImageView image;

    public FanFactHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FanFact fanFact) {
        name.setText(fanFact.getName());
        subline.setText(fanFact.getSubline());
        text.setText(fanFact.getText());
        title.setText(fanFact.getTitle());

        // Width is set in both branches, so the result never depends on the width the layout or an
        // earlier bind left behind.
        if("".equals(fanFact.getImagePath())) {
            image.getLayoutParams().width = 0;
            // requestLayout makes the changed layout params take effect.
            image.requestLayout();

        } else {
            image.getLayoutParams().width = itemView.getResources().getDimensionPixelSize(R.dimen.fanfact_image_size);
            image.requestLayout();
            loadImage(fanFact);
        }
    }

    private void loadImage(FanFact fanFact){
        // Crops to the center first, then to a circle.
        Glide.with(itemView.getContext()).load(fanFact.getImagePath()).centerCrop()
                .transform(new CropCircleTransformation())
                .into(image);
    }
}
