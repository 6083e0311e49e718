/*
 * Screen for writing a comment with a rating, text and up to six photos. Picked photos are
 * compressed on a background thread, added to a grid, and queued in a bound UploadService, which
 * uploads them one at a time. Each upload event is mirrored onto the matching grid item by photo
 * path. Uploading starts when the send button is pressed, and once the queue drains the service's
 * onAllUploaded callback calls presenter.submit(). A trailing sentinel item whose path is "add"
 * serves as the add-photo tile, and a drag gesture with a delete zone removes photos from both the
 * grid and the queue.
 */
package com.velnerex.zesthome.view.usercenter.comment.send.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.presenter.usercenter.comment.CommentSendPresenter;
import com.velnerex.zesthome.presenter.usercenter.comment.CommentSendPresenterImpl;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.uilibrary.imageview.PhotoPicker;
import com.velnerex.zesthome.uilibrary.rating.ProperRatingBar;
import com.velnerex.zesthome.uilibrary.zoomview.zoomer.ImageZoomer;
import com.velnerex.zesthome.uilibrary.zoomview.zoomer.ZoomCallback;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.comment.send.CommentSendView;
import com.velnerex.zesthome.view.usercenter.comment.send.adapter.CommentPicAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论发布
 */
public class CommentSendActivity extends BaseActivity implements CommentSendView {

    public Map<String, String> extraParams = new HashMap<>();
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating)
    ProperRatingBar rating;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    private CommentSendPresenter presenter;
    private CommentEntity entity;
    /**
     * Holds the picked photos followed by the "add" sentinel tile, which is dropped while six
     * photos are present.
     */
    private CommentPicAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private ImageZoomer<PhotoInfo> imageZoomer;
    private ServiceConnection serviceConnection;
    /**
     * Null until onServiceConnected runs, and set back to null when the binding dies or
     * disconnects.
     */
    UploadService uploadService;

    /**
     * @param context context
     * @param entity  评论的晒图实体
     *
     * @return Intent
     */
    public static Intent createIntent(Context context, CommentEntity entity) {
        // The entity travels as a Parcelable extra under "entity", the key handleIntent reads
        // back.
        Intent intent = new Intent(context, CommentSendActivity.class);
        intent.putExtra("entity", entity);
        return intent;
    }

    /**
     * Binds with BIND_AUTO_CREATE and, once connected, installs a listener that finds adapter
     * items by comparing photo paths, so every item sharing that path is updated together.
     */
    private void bindUploadService() {
        Intent intent = new Intent(this, UploadService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                uploadService = ((UploadService.UploadBinder) service).getService();
                uploadService.setListener(new UploadService.UploadListener() {
                    @Override
                    public void onQueueEmpty() {
                        // The service raises this when an upload request subscribes, so the
                        // toolbar spinner shows while uploading.
                        showProgress();
                    }

                    @Override
                    public void onUploadStart(SelectedPhoto entity) {
                        // The service calls this when an upload fails; state 2 makes the adapter
                        // show the re-upload label and lets a tap on the photo queue it again.
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            if (adapter.getItem(i).getPhotoPath().equals(entity.getPhotoPath())) {
                                adapter.getItem(i).setUploadState(2);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onUploadProgress(SelectedPhoto entity, int progress) {
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            if (adapter.getItem(i).getPhotoPath().equals(entity.getPhotoPath())) {
                                // The percentage is stored through setPosition on both the
                                // service's entry and the adapter item; the adapter reads it to
                                // shrink the progress overlay, and state 0 clears any re-upload
                                // label.
                                entity.setPosition(progress);
                                adapter.getItem(i).setPosition(progress);
                                adapter.getItem(i).setUploadState(0);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onUploadSuccess(SelectedPhoto entity, String imgUrl) {
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            if (adapter.getItem(i).getPhotoPath().equals(entity.getPhotoPath())) {
                                // State 1 marks the item uploaded and keeps the returned URL on
                                // it.
                                adapter.getItem(i).setUrl(imgUrl);
                                adapter.getItem(i).setUploadState(1);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onAllUploaded() {
                        // Fires whenever the service finds its queue empty, including at once when
                        // send is pressed with no photos queued, so submission waits until every
                        // queued photo has been processed.
                        presenter.submit();
                    }
                });
            }

            @Override
            public void onBindingDied(ComponentName name) {
                uploadService = null;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                uploadService = null;
            }
        };
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // initData dereferences this entity, so the activity needs the extra set by createIntent.
        entity = intent.getParcelableExtra("entity");
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(R.string.comment_send_title);

        // Empty content only shows the hint. Otherwise this starts the upload chain that ends in
        // presenter.submit(); photos are only queued when picked. If the service is not bound yet,
        // the tap does nothing.
        toolbar.setRightTextWithListener(R.string.my_comment_sending, view -> {
            if (ViewUtils.isEmptyOrNull(getContent())) {
                SnackbarUtils.showSuccess(activity, R.string.comment_send_content_hint);
            } else {
                PageTracker.trackEvent(getClass(), "点击发布");
                if (uploadService != null) {
                    uploadService.resumeUpload();
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        this.presenter = new CommentSendPresenterImpl(this);
    }

    @Override
    public CommentEntity getEntity() {
        return entity;
    }

    @Override
    public int getRating() {
        return rating.getRating();
    }

    @Override
    public void finish() {
        // Queued and running uploads are cancelled and the service unbound before the presenter is
        // detached, so no upload keeps running after the screen closes.
        if (uploadService != null) {
            uploadService.cancelAll();
        }
        unbindService(serviceConnection);
        presenter.detach();
        super.finish();
    }

    @Override
    public String getContent() {
        return etContent.getText().toString();
    }

    @Override
    public List<SelectedPhoto> getSelectedImages() {
        // Works on a copy, so removing the "add" sentinel leaves the adapter's own list unchanged;
        // the last sentinel found is the one removed.
        List<SelectedPhoto> photos = new ArrayList<>(adapter.getData());
        SelectedPhoto photoInfo = null;
        for (SelectedPhoto info2 : photos) {
            if (info2.getPhotoPath().equals("add")) {
                photoInfo = info2;
            }
        }
        if (photoInfo != null) {
            photos.remove(photoInfo);
        }
        return photos;
    }

    @Override
    public void onSendStart() {

    }

    @Override
    public void onSendSucceeded() {
        SnackbarUtils.showSuccess(activity, R.string.comment_send_send_succeed);
        // The caller receives the entity id under "id" with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("id", entity.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_comment_send;
    }

    @Override
    protected void initData() {
        tvName.setText(entity.getName());

        // setupImageList creates the adapter that the service listener reads, so it runs before
        // the service is bound.
        imageZoomer = new ImageZoomer<>(activity);
        setupImageList();
        bindUploadService();
    }

    private SelectedPhoto createAddItem() {
        // The path "add" marks the sentinel tile; the adapter maps it to view type 100, and every
        // sentinel check in this class compares against the same string.
        SelectedPhoto add = new SelectedPhoto();
        add.setPhotoPath("add");
        return add;
    }

    @Override
    public void showProgress() {
        toolbar.showLoading(true);
    }

    @Override
    public void hideProgress() {
        toolbar.showLoading(false);
    }

    /**
     * Builds the three-column grid starting with only the add tile, attaches drag handling through
     * PhotoDragCallback, and routes taps and long presses by view type.
     */
    private void setupImageList() {
        List<SelectedPhoto> urlEntities = new ArrayList<>();
        urlEntities.add(createAddItem());
        adapter = new CommentPicAdapter(rvImg, urlEntities);
        rvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvImg.setAdapter(adapter);

        PhotoDragCallback callback = new PhotoDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvImg);

        rvImg.addOnItemTouchListener(new ItemClickTouchListener(rvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Type 100 is the add tile.
                if (viewHolder.getItemViewType() == 100) {
                    // Requests only the free slots out of six; getDataSize still counts the add
                    // tile, hence the minus one. Example: two photos plus the tile give 3, so up
                    // to 6 - 2 = 4 more can be picked.
                    PhotoPicker.pickPhotos(6 - (adapter.getDataSize() - 1), new PhotoPicker.PhotoPickListener() {
                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            Toast.makeText(CommentSendActivity.this.getHostActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                            List<SelectedPhoto> newPhotos = new ArrayList<>();
                            Observable.fromArray(resultList.toArray(new PhotoInfo[resultList.size()]))
                                    .flatMap(photoInfo -> {
                                        File compressFile;
                                        try {
                                            compressFile = new File(photoInfo.getPhotoPath());
                                        } catch (Exception e) {
                                            throw new Exception("图片不存在");
                                        }
                                        // Runs on the io scheduler; the photo's path is replaced
                                        // with the compressed file's path, so thumbnails and
                                        // uploads use the compressed copy.
                                        File file = ZestHomeApp.getInstance().getCompress().compress(compressFile);
                                        photoInfo.setPhotoPath(file.getAbsolutePath());
                                        return Observable.just(photoInfo);
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        private void addPhoto(PhotoInfo entity) {
                                            SelectedPhoto photo = new SelectedPhoto();
                                            photo.copyPhotoInfo(entity);
                                            newPhotos.add(photo);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            LogUtils.error(e.getMessage());
                                            // A failure still falls through to onComplete, so
                                            // photos compressed before the error are still added
                                            // and queued.
                                            onComplete();
                                        }

                                        @Override
                                        public void onNext(Object o) {
                                            addPhoto((PhotoInfo) o);
                                        }

                                        @Override
                                        public void onComplete() {
                                            // New photos go to the front, which keeps the add tile
                                            // last.
                                            adapter.getData().addAll(0, newPhotos);
                                            adapter.notifyDataSetChanged();
                                            // With the pick limit above, a list longer than six
                                            // holds six photos and the tile at index 6. Example:
                                            // four photos and the tile plus two picked give seven
                                            // items, and removeAt(6) drops the tile.
                                            if (adapter.getDataSize() > 6) {
                                                adapter.removeAt(6);
                                            }
                                            // They upload once the send button starts the queue,
                                            // or right away if a chain is already running.
                                            uploadService.enqueueAll(newPhotos);
                                        }
                                    });
                        }
                    });
                } else {
                    // Tapping a failed photo (state 2) resets it and queues it again; tapping any
                    // other photo opens the zoom preview.
                    if (adapter.getItem(viewHolder.getAdapterPosition()).getUploadState() == 2) {
                        adapter.getItem(viewHolder.getAdapterPosition()).setUploadState(0);
                        uploadService.enqueue(adapter.getItem(viewHolder.getAdapterPosition()));
                    } else {
                        imageZoomer.zoomIn(adapter.getItem(viewHolder.getAdapterPosition()), viewHolder.itemView, new ZoomCallback<PhotoInfo>() {
                        });
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                LogUtils.error(viewHolder.getLayoutPosition() + "");
                // Only photo tiles can be dragged; the add tile never moves.
                if (viewHolder.getItemViewType() != 100) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

        });

        callback.setListener(new PhotoDragCallback.DragListener() {
            @Override
            public void onItemRemoveCandidate(SelectedPhoto info) {
                uploadService.removeEntity(info);
                if (!hasAddItem()) {
                    adapter.append(createAddItem());
                }
            }

            @Override
            public void onDeleteZoneChanged(boolean inDeleteZone) {
                // The bottom bar turns red with the delete label while the dragged item is over
                // the delete zone, and shows the drag hint otherwise.
                if (inDeleteZone) {
                    tvBottom.setBackgroundResource(R.color.red);
                    tvBottom.setText(R.string.delete_str);
                } else {
                    tvBottom.setText(R.string.comment_send_delete_drag);
                    tvBottom.setBackgroundResource(R.color.blue_text_gps);
                }
            }

            @Override
            public void onDragActiveChanged(boolean active) {
                //拖拽事件的开始和结束
                if (active) {
                    tvBottom.setVisibility(View.VISIBLE);
                } else {
                    tvBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDragFinished() {
            }
        });
    }

    /**
     * Scans for the sentinel path and stops at the first match.
     */
    private boolean hasAddItem() {
        boolean hasAddItem = false;
        for (SelectedPhoto photo : adapter.getData()) {
            if (photo.getPhotoPath().equals("add")) {
                hasAddItem = true;
                break;
            }

        }
        return hasAddItem;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
