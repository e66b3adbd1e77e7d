/*
 * Declares the contract for editing a personal recipe note: the presenter receives the typed text
 * and a send request, and answers through view callbacks for create, update and delete outcomes,
 * sign-in, exit and showing text.
 */
package com.zensavo.cookeat.userannotation;

import com.zensavo.cookeat.base.BasePresenter;
import com.zensavo.cookeat.base.BaseView;

public interface UserAnnotationEditionContract {

    interface View extends BaseView<Presenter> {
        void showCreationSuccessDialog();

        void showCreationErrorDialog(boolean isEmptyContentCreation);

        void showUpdateSuccessDialog();

        /**
         * errorCode is the data source's error code, or -1 when the request itself failed.
         */
        void showUpdateErrorDialog(int errorCode);

        void showDeleteSuccessDialog();

        void showDeleteErrorDialog();

        void showUserAuthentication();

        void exitAnnotationEdition();

        void showUserAnnotationContent(String userAnnotationContent);

    }

    interface Presenter extends BasePresenter {

        void sendAnnotation();

        void addOrEditPersonalNote(String userAnnotationContent);
    }
}
