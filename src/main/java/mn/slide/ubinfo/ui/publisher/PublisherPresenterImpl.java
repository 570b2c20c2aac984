/*
 * Sits between a PublisherView and a PublisherInteractorImpl that it creates itself. Requests from
 * the view go to the interactor with this object as the listener, and each listener callback
 * becomes the matching view call. The view is nulled in onDestroy, so every callback checks it
 * first.
 */
package mn.slide.ubinfo.ui.publisher;

import java.util.List;

import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.Publisher;

public class PublisherPresenterImpl implements PublisherPresenter, PublisherInteractor.OnNewsItemsFinishedListener{
    private PublisherView publisherView;
    private PublisherInteractor publisherInteractor;

    public PublisherPresenterImpl(PublisherView newsView) {
        this.publisherView = newsView;
        this.publisherInteractor = new PublisherInteractorImpl();
    }

    @Override
    public void onError() {
        if(publisherView != null) {
            publisherView.errorMessage();
        }
    }

    @Override
    public void onError(String error) {
        // A server error string is passed on for the view to show.
        if(publisherView != null) {
            publisherView.errorMessage(error);
        }
    }

    @Override
    public void onErrorMore() {
        if(publisherView != null) {
            publisherView.errorMessageMore();
        }
    }

    @Override
    public void onErrorMore(String error) {
        if(publisherView != null) {
            publisherView.errorMessageMore(error);
        }
    }

    @Override
    public void onSuccess(List<News> mList) {
        // Hides the loader first, then hands over the first page.
        if(publisherView != null) {
            publisherView.hideProgress();
            publisherView.showListView(mList);
        }
    }

    /**
     * Paged results go to addListView, which appends them to the adapter.
     */
    @Override
    public void onAddSuccess(List<News> mList) {
        if(publisherView != null) {
            publisherView.hideProgress();
            publisherView.addListView(mList);
        }
    }

    @Override
    public void publisherItems(Publisher publisher) {
        // Only first-page requests show the loader, and the load-more calls below do not.
        if(publisherView != null) {
            publisherView.showProgress();
        }
        publisherInteractor.publisherItems(publisher, this);
    }

    @Override
    public void publisherItems(HomeItem category) {
        if(publisherView != null) {
            publisherView.showProgress();
        }
        publisherInteractor.publisherItems(category, this);
    }

    @Override
    public void loadMorePublisherItems(Publisher publisher, News news) {
        publisherInteractor.loadMorePublisherItems(publisher, news, this);
    }

    @Override
    public void loadMorePublisherItems(HomeItem category, News news) {
        publisherInteractor.loadMorePublisherItems(category, news, this);
    }

    @Override
    public void onDestroy() {
        // With the view cleared, the onFailure that Retrofit sends for each cancelled call reaches
        // onError and is ignored.
        publisherView = null;
        if(publisherInteractor != null) {
            publisherInteractor.destroyView();
        }
    }
}
